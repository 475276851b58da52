package com.peldetia.contentshub;

    /**
     * DataBinder mapping table class.
     */
    public class BR {
      /**
       * Zero is the data binding id that means every bindable property changed.
       */
      public static final int _all = 0;
    }
