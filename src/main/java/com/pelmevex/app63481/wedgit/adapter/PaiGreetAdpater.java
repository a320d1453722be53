package com.pelmevex.app63481.wedgit.adapter;

/** SKELETON PaiGreetAdpater */
public class PaiGreetAdpater {
}
