package com.lordevex.babylisten;

public final class R$xml {
    public static final int settings=2131034112;
}
