/*
 * A state-list drawable that holds the same drawable for every state. It multiplies the stored
 * color over it whenever the activated state is present and clears that tint otherwise.
 */
package com.mikepenz.materialdrawer.d;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

@SuppressLint({"InlinedApi"})
public final class a extends StateListDrawable
{
  private int a;

  public a(Drawable paramDrawable, int paramInt)
  {
    this.a = paramInt;
    addState(new int[] { android.R.attr.state_activated }, paramDrawable);
    addState(new int[0], paramDrawable);
  }

  @Override
  public final boolean isStateful()
  {
    return true;
  }

  @Override
  protected final boolean onStateChange(int[] paramArrayOfInt)
  {
    boolean bool = false;
    for (int j = 0; j < paramArrayOfInt.length; j++)
    {
      if (paramArrayOfInt[j] == android.R.attr.state_activated)
        bool = true;
    }
    if (bool)
      super.setColorFilter(this.a, PorterDuff.Mode.MULTIPLY);
    else
      super.clearColorFilter();
    // The super call still selects the matching entry, and both entries hold the same drawable.
    return super.onStateChange(paramArrayOfInt);
  }
}
