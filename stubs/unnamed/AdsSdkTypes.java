/*
 * Listener, holder and settings types: ListenerSet hands each entry's listener to a consumer in
 * the set's iteration order, and most other classes here only keep the values their constructors
 * receive.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/*
 * Stand-in for the ads SDK's listener, holder and settings types used by the bundled ad pieces.
 * The stand-in SDK never has an ad: nothing here loads, renders or collects anything.
 */

interface ItemConsumer<T> {
    void accept(T item);
}

interface ItemAction {
    void accept(Object item);
}

interface ObjectConsumer {
    void accept(Object item);
}

interface AdEventListener {
    void onAdEvent();
}

final class AdEventHolder {
    AdEventListener listener;
}

interface SimpleEventListener {
    void dispatchEvent();
}

interface ListenerEntry<T> {
    T getListener();
}

/** Calls each registered listener in turn. */
class ListenerSet<T> {
    private final Set<ListenerEntry<T>> entries;

    ListenerSet(Set<ListenerEntry<T>> entries) {
        this.entries = entries;
    }

    final void forEachListener(ItemConsumer<T> consumer) {
        for (ListenerEntry<T> entry : entries) {
            consumer.accept(entry.getListener());
        }
    }
}

final class AdEventDispatcher extends ListenerSet<AdEventListener> {
    AdEventDispatcher(Set<ListenerEntry<AdEventListener>> entries) {
        super(entries);
    }
}

interface EventCallback {
}

final class EventCallbackSet extends ListenerSet<EventCallback> {
    EventCallbackSet(Set<ListenerEntry<EventCallback>> entries) {
        super(entries);
    }
}

interface DestroyableComponent {
    void destroy();
}

interface Releasable {
    void release();
}

interface GmsgHandler<T> {
    void handle(T host, Map<String, String> params);
}

interface AdMetadataListener {
    void onAdMetadata(String name, Bundle metadata);
}

interface RewardListener {
    void onRewarded(GrantedReward reward);

    void onVideoStarted();

    void onVideoCompleted();
}

final class GrantedReward {
    final String type;
    final int amount;

    GrantedReward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}

interface AdViewHost {
    AdCloseListener getCloseListener();

    AdOverlay getOverlay();

    AdOverlay getSecondaryOverlay();
}

interface AdCloseListener {
    void onClose();
}

interface AdOverlay {
    void close();
}

interface TemplateAd {
    interface LoadListener {
    }
}

final class TemplateAdImpl implements TemplateAd {
    final RemoteTemplateAd remoteAd;

    TemplateAdImpl(RemoteTemplateAd remoteAd) {
        this.remoteAd = remoteAd;
    }
}

final class TemplateAdLoader {
    TemplateAd.LoadListener listener;

    static TemplateAd wrapAd(TemplateAdLoader loader, RemoteTemplateAd remoteAd) {
        return new TemplateAdImpl(remoteAd);
    }
}

abstract class TemplateAdLoadedCallbackBase {
    TemplateAdLoadedCallbackBase() {
    }

    abstract void onTemplateAdLoaded(RemoteTemplateAd remoteAd);
}

final class MediationListenerAdapter implements TemplateAd.LoadListener {
    Object mediationListener;
}

final class MediationAdListener {
    TemplateAd templateAd;
    RemoteAdListener remoteListener;
}

interface ContextSource {
}

final class ContextHolder {
    final ContextSource source;

    ContextHolder(ContextSource source) {
        this.source = source;
    }
}

interface ClickHandlerResult {
}

/** The stand-in SDK has no click handler, so the task yields no result (null). */
final class ClickHandlerCallable implements Callable<ClickHandlerResult> {
    ClickHandlerCallable(ClickHandlerProvider provider) {
    }

    @Override
    public ClickHandlerResult call() {
        return null;
    }
}

final class HardwareAccelSignalSource {
    View view;
    String adFormat;
    Context context;
}

final class HardwareAccelSignal {
    /** Null means unknown. */
    final Boolean accelerated;

    HardwareAccelSignal(Boolean accelerated) {
        this.accelerated = accelerated;
    }
}

/** Both signals default to on. */
final class AdFlags {
    static final ConfigKey<Boolean> BANNER_HARDWARE_ACCEL_SIGNAL = ConfigKey.create("gads:banner_hardware_acceleration_signal:enabled", true);
    static final ConfigKey<Boolean> NATIVE_HARDWARE_ACCEL_SIGNAL = ConfigKey.create("gads:native_hardware_acceleration_signal:enabled", true);
}

final class AdsSettings {
    static final AdsSettings instance = new AdsSettings();
    final FlagReader flags = new FlagReader();
}

interface ContextLifecycleListener {
    void onStart(Context context);

    void onStop(Context context);

    void onRelease(Context context);
}

interface PendingMessageListener {
    void collectPendingMessages();
}

interface ImpressionEventDispatcher {
}

final class AppController {
    MessageState messageState;
}

final class MessageState {
    boolean enabled;
    Collection<?> messages;
}

interface BundleWriter {
    void populate(Object bundle);
}

final class RequestParcel {
    final boolean field1;
    final String field2;
    final int field3;
    final byte[] field4;
    final String[] field5;
    final String[] field6;
    final boolean field7;
    final long field8;

    RequestParcel(boolean field1, String field2, int field3, byte[] field4, String[] field5, String[] field6, boolean field7, long field8) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
    }
}

interface TaskExecutor {
}

final class SharedExecutors {
    static final TaskExecutor background = new TaskExecutor() {
    };
}

interface AppContextProvider {
    Context provideContext();
}

final class NativeService {
    final TaskExecutor executor;
    final Context context;

    NativeService(TaskExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
}

interface AdRequestInfo {
}

interface ClientInfo {
}

interface AdRequestInfoProvider {
    AdRequestInfo provideInfo();
}

interface ClientInfoProvider extends InstanceProvider<ClientInfo> {
}

final class PackageSignalSource {
    final TaskExecutor executor;
    final AdRequestInfo requestInfo;
    final PackageInfo packageInfo;
    final ClientInfo clientInfo;

    PackageSignalSource(TaskExecutor executor, AdRequestInfo requestInfo, PackageInfo packageInfo, ClientInfo clientInfo) {
        this.executor = executor;
        this.requestInfo = requestInfo;
        this.packageInfo = packageInfo;
        this.clientInfo = clientInfo;
    }
}
