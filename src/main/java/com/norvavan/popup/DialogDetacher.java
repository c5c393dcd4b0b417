/*
 * Runnable that detaches the given ContinueDialog from its parent when run.
 */
package com.norvavan.popup;

class DialogDetacher implements Runnable {
 final ContinueDialog dialog;

 DialogDetacher(ContinueDialog dialog) {
  this.dialog = dialog;
 }
 public void run() {
  dialog.detachSelf();
 }
}
