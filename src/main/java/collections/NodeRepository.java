/*
 * Contract for one object that answers queries and applies changes over nodes, node keys, sources,
 * attributes and properties. Most methods take NodeBase or BaseNode, so any node subtype fits,
 * while some accept only ChainedNode, ExtendedNode or MarkerNode. Results come back as Property,
 * Predicate, Filter, Flag, Condition, Status, Attribute, captured types and plain collections.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.attributes.Attribute;
import app.attributes.Condition;
import app.attributes.Filter;
import app.attributes.Flag;
import app.attributes.Predicate;
import app.attributes.Property;
import app.attributes.Status;
import sources.Source;
import typecapture.CapturedType;
import typecapture.TypeSet;

public interface NodeRepository {
  boolean isClosed(NodeBase node);

  List values(NodeBase node);

  /**
   * Needs a ChainedNode; endProperty reads the other end, and these two are the only methods
   * taking this type.
   */
  Property startProperty(ChainedNode node);

  boolean containsKey(NodeKey nodeKey);

  /**
   * One of the four void methods, with clearChildren, unlink and refresh; every other method
   * returns a value.
   */
  void putNode(BaseNode node, NodeKey nodeKey);

  NodeSpec preconditions(NodeSource source);

  boolean isEmpty(BaseNode node);

  Flag getFlag(BaseNode node);

  NodeBase getParent(NodeBase node);

  boolean isDirty(BaseNode node);

  NodeCollection childrenOf(BaseNode node);

  Predicate getPredicate(NodeBase node);

  int countChildren(NodeBase node);

  Filter getFilter(BaseNode node);

  Property baseProperty(BaseNode node);

  Property findProperty(NodeBase node);

  boolean sameKey(NodeKey first, NodeKey second);

  Predicate toPredicate(Attribute attribute);

  boolean hasKey(NodeKey nodeKey);

  void clearChildren(NodeBase node);

  BaseNode unwrap(BaseNode node);

  void unlink(BaseNode node);

  boolean isLocked(BaseNode node);

  /**
   * captureType, predicateOf, extensionOf, isMarked and isCaptured take only ExtendedNode;
   * asExtended is how a BaseNode becomes one.
   */
  CapturedType captureType(ExtendedNode node);

  Condition getCondition(NodeBase node);

  boolean isVisible(BaseNode node);

  Filter filterOf(NodeBase node);

  Attribute attributeFrom(Source source);

  Collection resolve(BaseNode node);

  boolean isSibling(BaseNode node, BaseNode other);

  boolean isBound(NodeKey nodeKey);

  Attribute attributeInCollection(NodeCollection collection, int index);

  boolean matches(Predicate predicate);

  int indexOfKey(NodeKey nodeKey);

  Property propertyFor(NodeBase node);

  ExtendedNode asExtended(BaseNode node);

  Predicate predicateOf(ExtendedNode node);

  void refresh(BaseNode node);

  NodeExtension extensionOf(ExtendedNode node);

  Status statusOf(NodeBase node);

  TypeSet typeSetOf(BaseNode node);

  Property resolvedProperty(NodeBase node);

  boolean canResolve(NodeSource source, NodeKey nodeKey);

  boolean isMarked(ExtendedNode node);

  NodeSource sourceAt(NodeKey nodeKey, int index);

  boolean isCaptured(ExtendedNode node);

  Attribute attributeOf(NodeBase node, int index);

  boolean containsAttribute(Attribute attribute);

  boolean isLinked(NodeKey nodeKey);

  /**
   * The only method that takes a MarkerNode.
   */
  Property propertyOfMarker(MarkerNode node);

  boolean isHidden(NodeBase node);

  Property endProperty(ChainedNode node);

  boolean hasValue(BaseNode node);

  boolean isPresent(NodeKey nodeKey);

  boolean isOpen(NodeBase node);

  Collection valuesOf(NodeKey nodeKey);

  boolean isRoot(NodeBase node);

  NodeSpec specOf(Attribute attribute);

  Property propertyWithFlag(BaseNode node, boolean flag);

  boolean isRemovable(NodeKey nodeKey);

  boolean isFixed(NodeKey nodeKey);

  List listOf(NodeKey nodeKey);

  Predicate predicateFor(ArrayList results);

  int sizeOf(NodeCollection collection);

  Attribute attributeAt(BaseNode node, int index);
}
