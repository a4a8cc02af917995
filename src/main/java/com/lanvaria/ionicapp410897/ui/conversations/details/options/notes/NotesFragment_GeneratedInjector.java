/*
 * Declares the method through which Hilt injects dependencies into a NotesFragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes;

public interface NotesFragment_GeneratedInjector {
  void injectNotesFragment(NotesFragment fragment);
}
