/*
 * Receives a quiz result: the tag given to onPurchase and whether the answer was right.
 */
package com.norvavan.ads;

public abstract interface AnswerCallback {
	public abstract void callBack(String paramString, boolean paramBoolean);
}
