package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ProducerCollectionBuilder<T> {
    public final List<InstanceProvider<T>> producers;
    public final List<InstanceProvider<Collection<T>>> collectionProducers;

    /**
     * producerCount and collectionProducerCount size the two lists. A size of 0 gets the immutable empty list, so nothing can be
     * added to it.
     */
    public ProducerCollectionBuilder(int producerCount, int collectionProducerCount) {
        List list;
        if (producerCount == 0) {
            list = Collections.emptyList();
        } else {
            list = new ArrayList(producerCount);
        }
        this.producers = list;
        if (collectionProducerCount == 0) {
            list = Collections.emptyList();
        } else {
            list = new ArrayList(collectionProducerCount);
        }
        this.collectionProducers = list;
    }

    public final SetObjectProvider<T> build() {
        // The lists themselves are handed to SetObjectProvider.
        return new SetObjectProvider(this.producers, this.collectionProducers);
    }


}
