// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.widget.dialog.builder;

/**
 * An alert dialog with texts given as string resources.
 */
public class AlertDialogBuilder extends BaseDialogBuilder<AlertDialogBuilder> {
}
