// Stand-in for developer filepicker's DialogProperties: the picker's options.
package com.developer.filepicker.model;

import java.io.File;

public class DialogProperties {
    public int selection_mode, selection_type;
    public File root, error_dir, offset;
    public String[] extensions;
    public boolean show_hidden_files;
}
