package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public abstract class Sensor {
   public static String getSensorData(Context context) {
      SensorEvent.getInstance().registerListeners(context);
      return SensorEvent.getInstance().getRotationJson();
   }

   public static class SensorEvent implements SensorEventListener {
      static SensorEvent INSTANCE = new SensorEvent();
      Context context = null;
      public Rotation rotation = new Rotation();
      public boolean ready = false;

      public static SensorEvent getInstance() {
         return INSTANCE;
      }

      public String getRotationJson() {
         try {
            // wait up to five times 200 ms for a rotation matrix
            for(int i = 5; !this.ready && i-- > 0; Thread.sleep(200L)) {
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         JsonArray rota = new JsonArray();
         JsonArray gravity = new JsonArray();
         float[] values = this.rotation.rotationMatrix;
         int count = values.length;

         int index;
         for(index = 0; index < count; ++index) {
            float value = values[index];
            rota.add(value);
         }

         values = this.rotation.gravity;
         count = values.length;

         for(index = 0; index < count; ++index) {
            float value = values[index];
            gravity.add(value);
         }

         JsonObject jsonObject = new JsonObject();
         jsonObject.add("rotation", rota);
         jsonObject.add("gravity", gravity);
         return jsonObject.toString();
      }

      public void registerListeners(Context context) {
         this.context = context;
         SensorManager sensorManager = (SensorManager)context.getSystemService("sensor");
         sensorManager.registerListener(this, sensorManager.getDefaultSensor(1), 2);
         sensorManager.registerListener(this, sensorManager.getDefaultSensor(2), 2);
      }

      @Override
      public void onSensorChanged(android.hardware.SensorEvent event) {
         int sensorType = event.sensor.getType();
         switch(sensorType) {
         case 1:
            this.rotation.gravity = event.values;
            break;
         case 2:
            this.rotation.geomagnetic = event.values;
         }

         if (this.rotation.gravity != null && this.rotation.geomagnetic != null && SensorManager.getRotationMatrix(this.rotation.rotationMatrix, this.rotation.inclinationMatrix, this.rotation.gravity, this.rotation.geomagnetic)) {
            SensorManager sensorManager = (SensorManager)this.context.getSystemService("sensor");
            sensorManager.unregisterListener(this);
            this.ready = true;
         }

      }

      @Override
      public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy) {
      }

      public static class Rotation {
         public float[] rotationMatrix = new float[9];
         public float[] gravity = null;
         public float[] geomagnetic = null;
         public float[] inclinationMatrix = new float[9];
      }
   }
}
