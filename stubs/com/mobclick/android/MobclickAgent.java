package com.mobclick.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the analytics SDK: records each (event, label) in order.
 */
public class MobclickAgent
{
  public static final List<String[]> events = Collections.synchronizedList(new ArrayList<String[]>());
  
  public static void onEvent(Context context, String event, String label)
  {
    events.add(new String[] { event, label });
  }
}
