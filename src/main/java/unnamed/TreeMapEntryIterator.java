package unnamed;

import com.google.gson.internal.LinkedHashTreeMap;

import java.util.Map;

public class TreeMapEntryIterator extends LinkedHashTreeMap.LinkedTreeMapIterator {
    public final LinkedHashTreeMap.EntrySet entrySet;
    
    /**
     * Walks the entries of the map that owns entrySet, in that map's iteration order.
     */
    public TreeMapEntryIterator(final LinkedHashTreeMap.EntrySet entrySet) {
        // the iterator is an inner class of the map that owns the entry set
        entrySet.this$0.super();
        this.entrySet = entrySet;
    }
    
    @Override
    public Map.Entry next() {
        // The node is itself the entry. End of iteration is handled by nextNode.
        return this.nextNode();
    }
}
