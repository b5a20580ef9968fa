/*
 * Checked exception built from a cause or a message. It also carries a separate remote message
 * that stays null until setRemoteMessage is called.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.client;

public class ServiceNotReachableException extends java.lang.Exception {
 
 private String remoteMessage;

 public ServiceNotReachableException (Throwable cause){
  super(cause);
 }
 
 public ServiceNotReachableException (String message){
  super(message);
 }

 public void setRemoteMessage ( String remoteMessage ){
  this.remoteMessage=remoteMessage;
 }

 public String getRemoteMessage (){
  return remoteMessage;
 }

}
