package com.qianfan.module.adapter.pai;

/** SKELETON InfoFlowPaiAdapter */
public class InfoFlowPaiAdapter {
}
