/*
 * Account type codes, with checks that take a nullable Integer and return false for null.
 */
package com.valtatec.model.common.constants;

public enum UserType {
    ROUTE_DRIVER_ACCOUNT_TYPE(1000),
    ROUTE_VEHICLE_ACCOUNT_TYPE(1001),
    DELIVERY_DRIVER_ACCOUNT_TYPE(2000),
    DELIVERY_VEHICLE_ACCOUNT_TYPE(2001),
    MAX_TYPE(2000);


    private final int type;
    UserType(int type){
        this.type =type;
    }

    public final int value(){
        return type;
    }

    /**
     * Half-open range from 1000 up to 1999: 1001 passes, 2000 does not.
     */
    public static boolean isRouteType(Integer type){
        return type!=null && type>=ROUTE_DRIVER_ACCOUNT_TYPE.value()  && type < DELIVERY_DRIVER_ACCOUNT_TYPE.value() ;
    }
    public static boolean isRouteDriverAccountType(Integer type){
        return type!=null && type.equals(ROUTE_DRIVER_ACCOUNT_TYPE.value());
    }

    public static boolean isRouteVehicleAccountType(Integer type){
        return type!=null && type.equals(ROUTE_VEHICLE_ACCOUNT_TYPE.value());
    }

}
