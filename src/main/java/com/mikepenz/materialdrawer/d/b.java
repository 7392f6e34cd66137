/*
 * Static helpers for theme lookups and API-level differences: reading the action-bar height,
 * resolving a themed color with a resource fallback, building an activated/default ColorStateList
 * and setting a view background on any API level.
 */
package com.mikepenz.materialdrawer.d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

@SuppressLint({"InlinedApi"})
public final class b
{
  public static int a(Context paramContext)
  {
    // The TypedArray is recycled in finally even if the lookup throws; a missing attribute yields
    // 0.
    TypedArray localTypedArray = null;
    try
    {
      localTypedArray = paramContext.getTheme().obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
      return localTypedArray.getDimensionPixelSize(0, 0);
    }
    finally
    {
      if (localTypedArray != null)
        localTypedArray.recycle();
    }
  }

  // Resolves attribute paramInt1 from the theme, and if that fails or gives 0, uses color resource
  // paramInt2 instead. A themed color of exactly 0 (fully transparent) therefore also falls back.
  public static int a(Context paramContext, int paramInt1, int paramInt2)
  {
    int i = 0;
    TypedValue localTypedValue = new TypedValue();
    Resources.Theme localTheme = paramContext.getTheme();
    if (localTheme.resolveAttribute(paramInt1, localTypedValue, true))
      i = localTypedValue.data;
    if (i == 0)
      i = paramContext.getResources().getColor(paramInt2);
    return i;
  }

  // The activated state gets paramInt2 and all other states get paramInt1; the empty state set has
  // to come last because it matches every state.
  public static ColorStateList a(int paramInt1, int paramInt2)
  {
    return new ColorStateList(new int[][] { { android.R.attr.state_activated }, {} }, new int[] { paramInt2, paramInt1 });
  }

  @SuppressLint({"NewApi"})
  public static void a(View paramView, Drawable paramDrawable)
  {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
      paramView.setBackgroundDrawable(paramDrawable);
    else
      paramView.setBackground(paramDrawable);
  }
}
