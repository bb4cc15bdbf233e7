/*
 * Orders Country objects by their first-letter string, putting "@" before every other letter and
 * "#" after every other letter; all other letters follow String.compareTo order.
 */
package com.zalberia.common.utils;

import com.zalberia.api.entity.Country;

import java.util.Comparator;

public class FirstLetterComparator implements Comparator {

    public int compare(Object o, Object o1) {
        Country first = (Country) o;
        Country second = (Country) o1;
        return compareLetters(first, second);
    }

    /**
     * Equality is tested first, so two "@" or two "#" entries compare as 0; the letters A, #, @, B
     * sort as @, A, B, #.
     */
    public int compareLetters(Country c1, Country c2) {
        if (c1.getFirstLetter().equals(c2.getFirstLetter())) {
            return 0;
        } else if (c1.getFirstLetter().equals("@")
                || c2.getFirstLetter().equals("#")) {
            return -1;
        } else if (c1.getFirstLetter().equals("#")
                || c2.getFirstLetter().equals("@")) {
            return 1;
        } else {
            return c1.getFirstLetter().compareTo(c2.getFirstLetter());
        }
    }

}
