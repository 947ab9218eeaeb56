// Stand-in for developer filepicker's DialogSelectionListener: receives the chosen paths.
package com.developer.filepicker.controller;

public interface DialogSelectionListener {
    void onSelectedFilePaths(String[] files);
}
