/*
 * Sets the counter's text to a given number and moves it so that its right edge lines up whatever
 * the digit count.
 */
package com.norvavan.popup;

class StarCounterUpdater implements Runnable {
 final StarCounter owner;
 final int count;

 StarCounterUpdater(StarCounter owner, int count) {
  this.owner = owner;
  this.count = count;
 }
 public void run() {
  String numberStr = String.valueOf(count);

  owner.starText.setText(numberStr);

  // valueOf on an int always gives at least one character, so len is never 0; "123" measuring 45
  // gives w = 15 and x = textX + 30.
  int len = numberStr.length();

  // right-align the number within five digit slots
  float w = owner.starText.getWidth() / len;
  owner.starText.setPosition(owner.textX + w * (5 - len), owner.starText.getY());
 }
}
