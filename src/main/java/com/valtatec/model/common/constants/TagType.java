/*
 * Route and delivery tag types keyed by an integer code, with lookups between the code, its
 * decimal string and the constant. Range checks on a nullable Integer sort codes into the route
 * family (100 to 199) and the delivery family (200 to 299).
 */
package com.valtatec.model.common.constants;

/**
 * 100 - route related
 * 200 - delivery related
 */
public enum  TagType {
    ROUTE_MANUAL_START(100),
    ROUTE_MANUAL_START_AUTO_END_WITH_TIMINGS(101),
    ROUTE_AUTO_START_STOP(102),
    ROUTE_AUTO_STOP_TIMING(103),
    ROUTE_MAX(199),
    DELIVERY(200),
    DELIVERY_TASK(201),
    PRIVATE_EMPLOYEE(300);

    public final int type;
    TagType(int type){
        this.type=type;
    }

    public final int getTypeAsInt(){
        return type;
    }

    public final String getTypeAsString(){
        return String.valueOf(type);
    }

    /**
     * Scans values() in order and returns null for a code with no constant, e.g. 150, even though
     * 150 lies in the route range.
     */
    public static TagType convertIntToType(int value){
        for(TagType tagType:TagType.values()){
            if( tagType.getTypeAsInt()==value){
                return tagType;
            }
        }
        return null;
    }
    /**
     * Matches the exact decimal text, so " 100" or "0100" return null, and a null argument also
     * returns null.
     */
    public static TagType convertStringToType(String value){
        for(TagType tagType:TagType.values()){
            if( tagType.getTypeAsString().equals(value)){
                return tagType;
            }
        }
        return null;
    }

    /**
     * tagType must be non-null. Each constant matches itself, so a non-null argument returns its
     * own code and the -1 path is not reached.
     */
    public static int convertTypeToInt(TagType tagType){
        for(TagType tt:TagType.values()){
            if(tagType.getTypeAsInt()==tt.getTypeAsInt() ){
                return tt.getTypeAsInt();
            }
        }
        return -1;
    }
    /**
     * Same rule as convertTypeToInt, but returns the decimal string, e.g. DELIVERY gives "200".
     */
    public static String convertTypeToString(TagType tagType){
        for(TagType tt:TagType.values()){
            if(tagType.getTypeAsInt()==tt.getTypeAsInt() ){
                return tt.getTypeAsString();
            }
        }
        return null;
    }

    public static boolean isRouteAutoEndWithTiming(Integer type){
        return type!=null && type==ROUTE_MANUAL_START_AUTO_END_WITH_TIMINGS.getTypeAsInt();
    }
    public static boolean isRouteAutoStartStop(Integer type){
        return type!=null && (type==ROUTE_AUTO_START_STOP.getTypeAsInt() || type==ROUTE_AUTO_STOP_TIMING.getTypeAsInt());
    }
    public static boolean isRouteAutoStopsTiming(Integer type){
        return type!=null && type==ROUTE_AUTO_STOP_TIMING.getTypeAsInt();
    }
    public static boolean isRouteManual(Integer type){
        // Besides 100, the bare value 1 also counts as manual.
        return type!=null && (type==ROUTE_MANUAL_START.getTypeAsInt() || type==1);
    }


    /**
     * Both checks accept 103, so the result is true for exactly 102 and 103.
     */
    public static boolean isRouteAuto(Integer type){
        return  isRouteAutoStartStop(type)||isRouteAutoStopsTiming(type);
    }

    public static boolean isTransporter(Integer type){
        // && binds tighter than ||, so 1 passes without the range test. Otherwise 100 through 199
        // inclusive pass, ROUTE_MAX among them.
        return type!=null && (type>=ROUTE_MANUAL_START.getTypeAsInt()  && type<DELIVERY.getTypeAsInt() || type==1);
    }

    public static boolean isDelivery(Integer type){
        // True for 200 through 299, covering DELIVERY and DELIVERY_TASK but not PRIVATE_EMPLOYEE
        // at 300. A null type gives false.
        return type!=null && type>=DELIVERY.getTypeAsInt()  && type<PRIVATE_EMPLOYEE.getTypeAsInt() ;
    }
}
