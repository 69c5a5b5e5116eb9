// Stand-in for the text-justify library's TextAlignment, which no registry serves at any version:
// only the alignment that FragmentAboutApp uses.
package com.bluejamesbond.text.style;

public enum TextAlignment {
    JUSTIFIED
}
