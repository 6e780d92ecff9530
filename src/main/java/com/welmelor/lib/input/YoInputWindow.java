package com.welmelor.lib.input;

import android.app.Activity;
import android.os.Bundle;

import com.welmelor.goldTree.R;

import unnamed.InputWindowCloseListener;

/**
 * Text input window: one EditText (R.id.editText1) and a button (R.id.button1) whose
 * InputWindowCloseListener reads it into text and closes the window.
 */
public class YoInputWindow extends Activity {
	/** Longest input in bytes that InputWindowCloseListener accepts; 0 means no limit. */
	public static int maxBytes;
	/** The text that the button took: spaces removed and cut to maxBytes. */
	public static String text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because findViewById below looks up button1 in it.
		setContentView(R.layout.yo_input_window);
		findViewById(R.id.button1).setOnClickListener(new InputWindowCloseListener(this));
	}
}
