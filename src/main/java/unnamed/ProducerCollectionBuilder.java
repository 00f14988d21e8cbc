package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ProducerCollectionBuilder<T> {
    public final List<InstanceProvider<T>> producers;
    public final List<InstanceProvider<Collection<T>>> collectionProducers;

    /**
     * i and i2 size the two lists. A size of 0 gets the immutable empty list, so nothing can be
     * added to it.
     */
    public ProducerCollectionBuilder(int i, int i2) {
        List list;
        if (i == 0) {
            list = Collections.emptyList();
        } else {
            list = new ArrayList(i);
        }
        this.producers = list;
        if (i2 == 0) {
            list = Collections.emptyList();
        } else {
            list = new ArrayList(i2);
        }
        this.collectionProducers = list;
    }

    public final SetObjectProvider<T> build() {
        // The lists themselves are handed to SetObjectProvider.
        return new SetObjectProvider(this.producers, this.collectionProducers);
    }


}
