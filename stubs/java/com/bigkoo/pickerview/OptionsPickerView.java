// Stand-in for com.bigkoo.pickerview.OptionsPickerView (the "pickerview" library, not served by
// any registry). OrderPinjiaAty only declares a field of this type and never creates one, so the
// type alone stands in for it.
package com.bigkoo.pickerview;

public class OptionsPickerView<T> {
}
