/*
 * Holds one custom permission name, nested like the platform's Manifest.permission constants.
 */
package com.ixvera.nineWhales;

//只是为了添加对权限的描述写的类
public  final class Manifest {
    public static final class permission {
        public static final String bridge = "com.ixvera.nineWhales.andpermission.bridge";
    }
}
