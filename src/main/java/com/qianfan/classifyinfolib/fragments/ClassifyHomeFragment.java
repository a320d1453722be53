package com.qianfan.classifyinfolib.fragments;

/** SKELETON ClassifyHomeFragment */
public class ClassifyHomeFragment extends androidx.fragment.app.Fragment {
}
