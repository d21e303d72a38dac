/*
 * Builds a container that files each given callback under the index KEY_INDEXER gives its class.
 * Storage in E starts from w5.m_2.E and is swapped as callbacks arrive: a count of 0 from d()
 * leads to a OneElementArrayMap, a count of 1 to either a fresh OneElementArrayMap or a w5.c_2,
 * and any other count to n on the current storage. EMPTY, built from an empty list, keeps the
 * starting storage.
 */
package app.attributes

import org.jetbrains.kotlin.util.AttributeArrayOwner
import org.jetbrains.kotlin.util.OneElementArrayMap

class AttributeContainer(callbacks: List<DataSourceCallback>) : AttributeArrayOwner<DataSourceCallback, DataSourceCallback>() {
   init {
      this.E = w5.m_2.E;
      val iterator: Iterator<DataSourceCallback> = callbacks.iterator()

      while(iterator.hasNext()) {
         val callback: DataSourceCallback = iterator.next() as DataSourceCallback;
         // every entry must be an Attribute; its index comes from its own class name
         callback as Attribute
         // Key uses the entry's own class name, so each attribute type gets its own index.
         val index: Int = KEY_INDEXER.getKey(callback::class.qualifiedName!!)
         val count: Int = this.E.d()
         val oneElementArrayMap: OneElementArrayMap<DataSourceCallback>
         if (count != 0) {
             val selectionIndex: Int
             val arrayMap: w5.c_2
             if (count != 1) {
                 this.E.n(index, callback)
             } else {
                 val singleEntry: OneElementArrayMap<DataSourceCallback> = this.E as OneElementArrayMap<DataSourceCallback>
                 selectionIndex = singleEntry.F
                 // A different index copies the held entry (index F, value E) into a new w5.c_2
                 // over a 20-slot array before adding the callback; an equal index just replaces
                 // the single entry.
                 if (selectionIndex != index) {
                     arrayMap = w5.c_2()
                     arrayMap.E = arrayOfNulls<Any>(20)
                     arrayMap.F = 0
                     this.E = arrayMap
                     val existingValue: Any? = singleEntry.E
                     this.E.n(selectionIndex, existingValue)
                     this.E.n(index, callback)
                 } else {
                     oneElementArrayMap = OneElementArrayMap(index, callback)
                     this.E = oneElementArrayMap
                 }
             }
         } else {
             oneElementArrayMap = OneElementArrayMap(index, callback)
             this.E = oneElementArrayMap
         }
      }
   }

   companion object {
      @JvmField
      val KEY_INDEXER: KeyIndexer = KeyIndexer()
      @JvmField
      val EMPTY: AttributeContainer = AttributeContainer(emptyList())
   }
}
