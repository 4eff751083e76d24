package com.valtatec.model.common.constants;

/**
 * 1 - we need at the beginning of route
 * 2 - we need at the end of route
 * 3 - we need two indicate that it is return trip( for example: driver return home or to school)
 * 31 - end of return trip. for example: driver end a route home
 */
public enum PoiFlagType {
    NO_FLAG(0),
    START(1),
    END(2),
    RETURN(3),
    /**
     * value() gives 31 here while ordinal() gives 4, so store value(), never the ordinal.
     */
    RETURN_1(31);

    private final int type;
    PoiFlagType(int type){
        this.type =type;
    }

    public final int value(){
        return type;
    }

}
