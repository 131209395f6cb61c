/*
 * Serializable holder for a list of KC that starts empty. The setter stores the given list
 * reference itself, so a caller that later changes its list changes this holder too, and null is
 * accepted.
 */
package com.ixsavik.www.ljjy.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VIPKC implements Serializable{
    List<KC> arrs=new ArrayList<>();

    public List<KC> getArrs() {
        return arrs;
    }

    public void setArrs(List<KC> arrs) {
        this.arrs = arrs;
    }
}
