package com.wangjing.dbhelper.model;

/** SKELETON */
public class SongEntity {
}
