/*
 * Groups an edit field, a text view and a string into one holder. Its final fields are set once in
 * the constructor.
 */
package net.welretro.android.struct;

import android.widget.EditText;
import android.widget.TextView;

public final class TextFieldHolder
{
	public final EditText editText;
	public final TextView textView;
	public final String text;

	public TextFieldHolder(EditText editText, TextView textView, String text)
	{
		this.editText = editText;
		this.textView = textView;
		this.text = text;
	}
}
