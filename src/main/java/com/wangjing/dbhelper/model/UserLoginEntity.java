package com.wangjing.dbhelper.model;

/** SKELETON */
public class UserLoginEntity {
}
