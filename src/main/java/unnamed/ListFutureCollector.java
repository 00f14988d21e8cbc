/*
 * Collects the signals registered for a request and runs them in parallel, returning one future
 * for their combined result. It looks up entries by the request's group and item keys and groups
 * their payloads by signal name. It then submits one SignalTask per name, each limited by a
 * timeout and replaced by a fallback value on any failure. When nothing matches, no task is
 * submitted and the combined future covers an empty list.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class ListFutureCollector implements FutureCollector {
    public final SignalRequestContext context;

    public ListFutureCollector(SignalRequestContext context) {
        this.context = context;
    }

    @Override // unnamed.FutureCollector
    public final ResultFuture collect() {
        SignalRegistry registry = context.registry;
        String groupKey = context.groupKey;
        String itemKey = context.request.itemKey;
        if (registry == null) {
            // A missing registry throws NullPointerException, since throw null raises one.
            throw null;
        }
        // Groups the registered entries for this request by name.
        Map grouped;
        // Both keys must be non-empty, or no signals are collected.
        if (!TextUtils.isEmpty(groupKey) && !TextUtils.isEmpty(itemKey)) {
            Map<String, List<SignalEntry>> group = registry.entries.get(groupKey);
            if (group != null) {
                List<SignalEntry> entries = group.get(itemKey);
                if (entries == null) {
                    // When the exact item key has no entries, the key from buildFallbackKey is
                    // tried in the same group.
                    entries = group.get(AdUtils.buildFallbackKey(registry.settings, itemKey, groupKey));
                }
                if (entries != null) {
                    HashMap byName = new HashMap<>();
                    grouped = byName;
                    // Payloads keep their list order within each name. For entries (a, p1), (b,
                    // p2), (a, p3) the map becomes a to [p1, p3] and b to [p2], which gives two
                    // tasks.
                    for (SignalEntry signalEntry : entries) {
                        String name = signalEntry.name;
                        if (!byName.containsKey(name)) {
                            byName.put(name, new ArrayList<>());
                        }
                        ((List) byName.get(name)).add(signalEntry.payload);
                    }
                } else {
                    grouped = Collections.emptyMap();
                }
            } else {
                grouped = Collections.emptyMap();
            }
        } else {
            grouped = Collections.emptyMap();
        }
        ArrayList futures = new ArrayList();
        // HashMap iteration order is unspecified, so the order of the futures list need not follow
        // the registry order.
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            String name = (String) entry.getKey();
            List payloads = (List) entry.getValue();
            Bundle targetingExtras = context.request.targeting.extras;
            // Each signal gets its own extras bundle, looked up by name in the targeting extras,
            // or null when there is none.
            Bundle extras = targetingExtras != null ? targetingExtras.getBundle(name) : null;
            FluentResultFuture future = FluentResultFuture.from(Helpers.submit(new SignalTask(context, name, payloads, extras), context.executor));
            long timeoutMillis = ClientSingletons.instance.flags.read(ConfigFlags.SIGNAL_TIMEOUT_MILLIS).longValue();
            // Catching Throwable means a timeout or task failure yields the SignalFallback value
            // for that name instead of failing the combined future.
            futures.add(Helpers.catching(Helpers.withTimeout(future, timeoutMillis, TimeUnit.MILLISECONDS, context.scheduler), Throwable.class, new SignalFallback(name), context.executor));
        }
        return Helpers.whenAll(futures).call(new SignalCombiner(futures), context.executor);
    }
}
