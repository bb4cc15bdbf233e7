package com.zalberia.yunyoupayment;

import org.robolectric.annotation.Config;

/** The shopping jobs' screens, on a tall window so that whole lists are laid out. */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class ShoppingJobTest extends AppTest {
}
