/*
 * Bridges the download library's untyped callbacks to a DownloadService. Each Object-typed
 * callback casts its argument to DownloadParams and forwards it to a typed handler. On completion
 * or cancellation the service is notified and its current task is cleared. The outcome is then
 * reported for the download record mapped from the track id, using the service's access token when
 * one is set. The start and prepare callbacks do nothing.
 */
package com.lordevex.childrenlisten.download;

import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.download.DownloadTaskListener;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.download.task.DownloadParams;

class ServiceDownloadListener implements DownloadTaskListener {

    /**
     * The service whose fields, downloadEvents and accessToken, and whose notify, updateTask and
     * requestUrl methods are used by the callbacks.
     */
    final DownloadService service;
    
    ServiceDownloadListener(DownloadService service) {
        this.service = service;
    }

    public void onStarted(DownloadParams params) {

    }

    public void onProgress(DownloadParams params) {
        service.notifyProgress(params);
    }

    public void onEnded(DownloadParams params) {
        // The completion event is sent first, then the notification is finished, and only then is
        // the current task slot cleared.
        service.downloadEvents.downloadCompleted(params);
        service.notifyEnded(params);
        service.updateTask(null);
        
        // 标记记录为成功
        int id = params.getEntry().getTrack().getId();
        // Looks up the server-side record id registered in ListenApp.downloadRecordIds under this
        // track's id.
        int recordId = ListenApp.downloadRecordIds.get(id);
        // With an access token, the token-bound URL is used; otherwise the id-only variant is used.
        if (service.accessToken != null)
        {
            service.requestUrl(VoiceUrls.successDownloadWithTokenUrl(recordId, service.accessToken));
        }
        else
        {
            service.requestUrl(VoiceUrls.successDownloadUrl(recordId));
        }
    }

    public void onCancel(DownloadParams params) {
        ApiDebug.Log(getClass(), "download-->cancel");
        
        // Unlike onEnded, cancellation fires no downloadEvents callback; only the notification and
        // the task slot are updated.
        service.notifyCancelled(params);
        service.updateTask(null);
        
        // 标记记录为取消
        int id = params.getEntry().getTrack().getId();
        int recordId = ListenApp.downloadRecordIds.get(id);
        // Picks the token-bound cancel URL or the id-only one, the same way onEnded does.
        if (service.accessToken != null)
        {
            service.requestUrl(VoiceUrls.cancelDownloadWithTokenUrl(recordId, service.accessToken));
        }
        else
        {
            service.requestUrl(VoiceUrls.cancelDownloadUrl(recordId));
        }
    }

    public void onPrepare(DownloadParams params) {
        
    }

    @Override
    public void downloadStarted(Object downloadParams) {
        // Each cast expects the library to pass a DownloadParams; any other object throws
        // ClassCastException.
        onStarted((DownloadParams) downloadParams);
    }

    @Override
    public void downloadProgress(Object downloadParams) {
        onProgress((DownloadParams) downloadParams);
    }

    @Override
    public void downloadEnded(Object downloadParams) {
        onEnded((DownloadParams)downloadParams);
    }

    @Override
    public void downloadCancel(Object downloadParams) {
        onCancel((DownloadParams)downloadParams);
    }

    @Override
    public void downloadPrepare(Object downloadParams) {
        onPrepare((DownloadParams)downloadParams);
    }

}
