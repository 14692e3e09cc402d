/*
 * Runnable, posted to the UI thread, that sets the owner's progress bar maximum to its byte total.
 */
package org.garrorio.app.model.load.update;

class ProgressMaxUpdater implements Runnable {
    final ApkDownloadTask owner;

    ProgressMaxUpdater(ApkDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.progressBar.setMax(owner.totalSize);
    }

}
