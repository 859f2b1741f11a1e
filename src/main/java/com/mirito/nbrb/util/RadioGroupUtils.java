/*
 * Looks up radio buttons inside a RadioGroup by position, where the position counts only
 * RadioButton children and skips any other views.
 */
package com.mirito.nbrb.util;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupUtils {

  public static RadioButton getRadioButton(RadioGroup radioGroup, int index) {
    RadioButton radioButton = null;
    if (radioGroup != null) {
      List<RadioButton> radioButtonArray = new ArrayList<RadioButton>();
      int count = radioGroup.getChildCount();
      for (int i = 0; i < count; i++) {
        View view = radioGroup.getChildAt(i);
        if (view instanceof RadioButton) {
          radioButtonArray.add((RadioButton) view);
        }
      }
      // An index outside the collected buttons makes ArrayList.get throw
      // IndexOutOfBoundsException; only a null group returns null.
      return radioButtonArray.get(index);
    }
    return radioButton;
  }

  public static int indexOfRadioButtonById(RadioGroup radioGroup, int id) {
    int index = -1;
    if (radioGroup != null) {
      int count = radioGroup.getChildCount();
      for (int i = 0; i < count; i++) {
        View view = radioGroup.getChildAt(i);
        if (view instanceof RadioButton) {
          // index advances only on RadioButtons, so with children [TextView, RadioButton A,
          // RadioButton B] the id of B gives 1. No match gives -1.
          ++index;
          if (view.getId() == id) {
            return index;
          }
        }
      }
    }
    return -1;
  }

}
