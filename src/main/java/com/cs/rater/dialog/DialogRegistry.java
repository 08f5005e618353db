/*
 * Maps integer tokens to weakly held DialogBuilders; registering a token again replaces its
 * earlier entry.
 */
package com.cs.rater.dialog;

import android.util.SparseArray;

import java.lang.ref.WeakReference;

public class DialogRegistry {
	private SparseArray<WeakReference<DialogBuilder>> dialogs = new SparseArray<WeakReference<DialogBuilder>>();
	
	void register(int token, DialogBuilder dialog) {
		dialogs.put(token, new WeakReference<DialogBuilder>(dialog));
	}
	
}
