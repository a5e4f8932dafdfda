/*
 * Same interpolation as SizeAnimator, but ending at baseSize plus extraSize, both read from the
 * owner when a run begins.
 */
package com.fenbeza.ui;

final class SumSizeAnimator extends AnimatorBase{

  final FloatingActionButtonImpl owner3;

  SumSizeAnimator(FloatingActionButtonImpl owner3){
    super(owner3, (byte)0);
    this.owner3 = owner3;
  }

  // конечный размер: базовый плюс дополнительный
  @Override
  protected final float computeTargetValue(){
    return owner3.baseSize + owner3.extraSize;
  }
}
