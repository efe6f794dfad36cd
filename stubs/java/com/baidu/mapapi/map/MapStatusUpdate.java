// Stand-in for Baidu map SDK (com.baidu.mapapi.map), which no registry serves: the map is a renderer, so this only lets the code run.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
