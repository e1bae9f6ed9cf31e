package com.selnolin.jym.secondhand_agent.modile;

/**
 * A choice in a grid or list of steps: its name, its type code and whether it is checked.
 */
public class CheckM {

    private boolean ischeck;
    private String name;
    private String type;

    public CheckM(boolean ischeck, String name, String type) {
        this.ischeck = ischeck;
        this.name = name;
        this.type = type;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
