package com.altaza.bean.feed;

/** Data a server answer hands to a bean's storeData; the beans keep nothing of it yet. */
public class ServerData {
}
