/*
 * Template for size animations: subclasses supply only computeTargetValue, while onChange and
 * onSelected drive the owner's delegate size and share the started, startValue and endValue fields
 * across one run, so the start and target are read once per run rather than per frame.
 */
package com.fenbeza.ui;

// плавно меняет размер от текущего до computeTargetValue()
abstract class AnimatorBase extends ChangeListener implements AnimationUpdateListener{

  final FloatingActionButtonImpl owner;

  private boolean started;

  private float endValue;
  private float startValue;

  @Override
  public final void onChange(AnimationWrapper animation){
    if (!started){
      startValue = owner.delegate.currentSize;
      endValue = computeTargetValue();
      started = true;
    }
    // Linear blend: going from 40 to 56 at fraction 0.5 gives 40 + 16 * 0.5 = 48.
    owner.delegate.setSize(startValue + (endValue - startValue) * animation.animator.getFraction());
  }

  @Override
  public final void onSelected(AnimationWrapper animation){
    owner.delegate.setSize(endValue);
    started = false;
  }

  protected abstract float computeTargetValue();

  private AnimatorBase(FloatingActionButtonImpl owner){
    super();
    this.owner = owner;
  }

  AnimatorBase(FloatingActionButtonImpl owner, byte usage){
    this(owner);
  }
}
