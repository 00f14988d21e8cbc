/*
 * Receives a loaded template ad from a remote source, wraps it, and hands it to the mediation
 * listener that the owning loader's listener carries. It logs the ad's template id, stores the
 * wrapped ad on that listener, then calls the listener's remote onAdLoaded. It must run on the
 * main UI thread. Remote failures are logged rather than thrown.
 */
package unnamed;

import android.os.RemoteException;

public final class AdLoadedCallback extends TemplateAdLoadedCallbackBase {

    public final TemplateAdLoader owner;

    public AdLoadedCallback(TemplateAdLoader owner) {
        super();
        this.owner = owner;
    }

    /**
     * Steps run in a fixed order: wrap the ad, find the listener, check the thread, log the id,
     * store the ad, then notify. A null mediation listener throws a NullPointerException before
     * any of this has an effect.
     */
    @Override
    public final void onTemplateAdLoaded(RemoteTemplateAd remoteAd) {
        TemplateAdLoader loader = this.owner;
        TemplateAd.LoadListener loadListener = loader.listener;
        TemplateAd templateAd = TemplateAdLoader.wrapAd(loader, remoteAd);
        // Both casts assume the loader's listener is a MediationListenerAdapter holding a
        // MediationAdListener; any other type throws ClassCastException.
        MediationAdListener adListener = (MediationAdListener) ((MediationListenerAdapter) loadListener).mediationListener;

        if (adListener == null) {
            throw null;
        }

        CoreUtils.checkMainThread("#008 Must be called on the main UI thread.");

        String templateId = null;
        TemplateAdImpl adImpl = (TemplateAdImpl) templateAd;
        try {
            // When the remote lookup throws, templateId stays null and the failure is only logged.
            templateId = adImpl.remoteAd.getTemplateId();
        } catch (RemoteException e) {
            CommonUtils.logException("", e);
        }

        // String.valueOf(null) yields "null", so a failed lookup logs "...template id null".
        String idText = String.valueOf(templateId);
        String prefix = "Adapter called onAdLoaded with template id ";

        CommonUtils.logMessage(idText.length() != 0 ? prefix.concat(idText) : new String(prefix));

        // The ad is stored before the remote call, so it is already set even if that call throws.
        adListener.templateAd = templateAd;

        try {
            // A RemoteException here is logged as a warning and swallowed, so the callback returns
            // normally.
            adListener.remoteListener.onAdLoaded();
        } catch (RemoteException e) {
            CommonUtils.logWarning("#007 Could not call remote method.", e);
        }
    }
}
