package com.callaza.me;

public final class R {
}
