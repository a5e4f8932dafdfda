/*
 * Animator that returns the owner's delegate to baseSize, reading baseSize once when each run
 * starts.
 */
package com.fenbeza.ui;

final class SizeAnimator extends AnimatorBase{

  final FloatingActionButtonImpl owner4;

  SizeAnimator(FloatingActionButtonImpl owner4){
    super(owner4, (byte)0);
    this.owner4 = owner4;
  }

  // конечный размер: только базовый
  @Override
  protected final float computeTargetValue(){
    return owner4.baseSize;
  }
}
