package com.nortavo.neighborfavor.runner.base;

public abstract class AbstractRunnerCallbacks implements Vf.e_2, Zf.c_2.d_2, cg.a_2{};
