/*
 * Callbacks a popup uses to report confirmation or dismissal to its owner.
 */
package com.norvavan.popup;

public interface DialogListener {
	//确定
	public void onConfirm();
	//关闭
	public void onClose();
}
