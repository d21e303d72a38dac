/*
 * Implements ChildrenCollector through one shared INSTANCE: the given node is read as a NodeInfo,
 * and each of its children is unwrapped into a new list in the same order.
 */
package app.nodes;

import app.model.Node;

import app.impl.NodeInfo;

import app.collections.CollectionUtils;

import app.graph.ChildrenCollector;

import java.util.ArrayList;
import java.util.Collection;

public final class ChildCollector implements ChildrenCollector {
   public static final ChildCollector INSTANCE = new ChildCollector();

   @Override
   public final Iterable collectChildren(Object node) {
      Node current = (Node)node;
      // Reading the field makes sure NodeSearch is initialized.
      int classInit = NodeSearch.classInit;
      Collection children = ((NodeInfo)current).getChildren();
      ArrayList list = new ArrayList(CollectionUtils.expectedSize(children));
      // The children collection must be an ArrayList of Node, or this cast fails at runtime.
      for (Node child : (ArrayList<Node>)children) {
         list.add(((NodeInfo)child).unwrap());
      }
      return list;
   }
}
