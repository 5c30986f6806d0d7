// Stand-in for the AMap navigation engine's TrafficFacilityInfo, which the app receives only as a
// listener argument.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
