/*
 * Holds shared filter state for the photo screens and makes GPUImage filters from it.
 * setSourceBitmap stores a background bitmap in static fields, and createFilter, reached through
 * createDefaultFilter, builds a two-input filter by reflection and hands it that bitmap, so a
 * filter only gets a background once setSourceBitmap has run. createFilterByType builds fixed RGB
 * filters, applyAlpha makes a faded copy of a bitmap, and setFilterStrength records a strength
 * value. All state is static and reached through the single instance, while FilterWrapperHolder
 * pairs a filter with a typed wrapper chosen by the filter's runtime class.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jp.co.cyberagent.android.gpuimage.a.K;
import jp.co.cyberagent.android.gpuimage.a.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.a.M;
import jp.co.cyberagent.android.gpuimage.a.N;
import jp.co.cyberagent.android.gpuimage.a.O;
import jp.co.cyberagent.android.gpuimage.a.P;
import jp.co.cyberagent.android.gpuimage.a.S;
import jp.co.cyberagent.android.gpuimage.a.U;
import jp.co.cyberagent.android.gpuimage.a.V;
import jp.co.cyberagent.android.gpuimage.a.W;
import jp.co.cyberagent.android.gpuimage.a.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.a.ba;
import jp.co.cyberagent.android.gpuimage.a.ca;

public final class FilterFactory {

  /**
   * The only instance, because the constructor is private; since the fields below are static,
   * their values are shared by every caller anyway.
   */
  public static final FilterFactory instance = new FilterFactory();
  /**
   * Starts at -1, which lies outside the 0 to 2 range that createFilterByType accepts.
   */
  private static int lastFilterType = -1;
  /**
   * Starts at 250 and is replaced by each setFilterStrength call; FilterStrengthListener feeds it
   * the seek bar's progress.
   */
  private static int filterStrength = 250;

  /**
   * Background handed to each two-input filter built in createFilter; it stays null until
   * setSourceBitmap runs.
   */
  private static Bitmap currentBackground;
  /**
   * Written only by setSourceBitmap, together with currentBackground and always with the same
   * reference.
   */
  private static Bitmap sourceBitmap;

  /**
   * Pairs one filter with a wrapper whose type parameter matches the filter's runtime class,
   * chosen once in the constructor from a fixed list of 35 classes.
   */
  public static final class FilterWrapperHolder
  {
    /**
     * Generic base that keeps the wrapped filter in a final field. It is an inner, non-static
     * class, so each wrapper is bound to the FilterWrapperHolder that created it and can only be
     * built inside one, as the constructor does.
     */
    private abstract class BaseFilterWrapper<T extends jp.co.cyberagent.android.gpuimage.a.GPUImageFilter>
    {
      /**
       * Set once at construction; the bound on T fixes which filter class each subclass accepts.
       */
      private final T filter;

      public BaseFilterWrapper(T filter)
      {
        this.filter = filter;
      }
    }

    /**
     * Each FilterWrapperN subclass only fixes T to one filter class. Its number does not follow
     * the order of the constructor checks: this one is tried first, FilterWrapper4 third, and
     * FilterWrapper2 much later.
     */
    private final class FilterWrapper1
      extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<O>
    {
      public FilterWrapper1(O filter)
      {
        super(filter);
      }
    }

    /**
     * Chosen only after twelve earlier checks fail, so a filter that is also an instance of one of
     * those earlier classes gets that earlier wrapper instead.
     */
    private final class FilterWrapper2 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.J>
    {
      public FilterWrapper2(jp.co.cyberagent.android.gpuimage.a.J filter)
      {
        super(filter);
      }
    }

    /**
     * Matched in the eleventh check, after b_2 and before K.
     */
    private final class FilterWrapper3 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.C> {
      public FilterWrapper3(jp.co.cyberagent.android.gpuimage.a.C filter)
      { super(filter);
      }
    }

    /**
     * Matched in the third check, right after N, despite its number.
     */
    private final class FilterWrapper4 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.h> {
      public FilterWrapper4(jp.co.cyberagent.android.gpuimage.a.h filter)
      { super(filter);
      }
    }

    /**
     * Matched in the fourth check, after h.
     */
    private final class FilterWrapper5 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.v> {
      public FilterWrapper5(jp.co.cyberagent.android.gpuimage.a.v filter)
      { super(filter);
      }
    }

    /**
     * Matched in the fifth check, before P.
     */
    private final class FilterWrapper6 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.d> {
      public FilterWrapper6(jp.co.cyberagent.android.gpuimage.a.d filter)
      { super(filter);
      }
    }

    /**
     * Matched in the second check, ahead of h, though it is numbered 7.
     */
    private final class FilterWrapper7 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<N> {
      public FilterWrapper7(N filter)
      { super(filter);
      }
    }

    /**
     * Matched in the sixth check.
     */
    private final class FilterWrapper8 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<P> {
      public FilterWrapper8(P filter)
      { super(filter);
      }
    }

    /**
     * Matched in the seventh check, the last one before the nested chain starts.
     */
    private final class FilterWrapper9 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<V> {
      public FilterWrapper9(V filter)
      { super(filter);
      }
    }

    /**
     * Matched in the eighth check, the first one inside the nested chain.
     */
    private final class FilterWrapper10 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.a_2> {
      public FilterWrapper10(jp.co.cyberagent.android.gpuimage.a.a_2 filter)
      { super(filter);
      }
    }

    private final class FilterWrapper11 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.k> {
      public FilterWrapper11(jp.co.cyberagent.android.gpuimage.a.k filter)
      { super(filter);
      }
    }

    private final class FilterWrapper12 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<K> {
      public FilterWrapper12(K filter)
      { super(filter);
      }
    }

    private final class FilterWrapper13 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.b_2> {
      public FilterWrapper13(jp.co.cyberagent.android.gpuimage.a.b_2 filter)
      { super(filter);
      }
    }

    private final class FilterWrapper14 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<M> {
      public FilterWrapper14(M filter)
      { super(filter);
      }
    }

    private final class FilterWrapper15 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.l> {
      public FilterWrapper15(jp.co.cyberagent.android.gpuimage.a.l filter)
      { super(filter);
      }
    }

    private final class FilterWrapper16 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.B> {
      public FilterWrapper16(jp.co.cyberagent.android.gpuimage.a.B filter)
      { super(filter);
      }
    }

    private final class FilterWrapper17 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.G> {
      public FilterWrapper17(jp.co.cyberagent.android.gpuimage.a.G filter)
      { super(filter);
      }
    }

    private final class FilterWrapper18 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.I> {
      public FilterWrapper18(jp.co.cyberagent.android.gpuimage.a.I filter)
      { super(filter);
      }
    }

    /**
     * Matched in the nineteenth check; the filters from createFilterByType are of this class, so
     * they land here unless they also match an earlier check.
     */
    private final class FilterWrapper19 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<GPUImageRGBFilter> {
      public FilterWrapper19(GPUImageRGBFilter filter)
      { super(filter);
      }
    }

    private final class FilterWrapper20 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<ca> {
      public FilterWrapper20(ca filter)
      { super(filter);
      }
    }

    private final class FilterWrapper21 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<ba> {
      public FilterWrapper21(ba filter)
      { super(filter);
      }
    }

    private final class FilterWrapper22 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.E> {
      public FilterWrapper22(jp.co.cyberagent.android.gpuimage.a.E filter)
      { super(filter);
      }
    }

    private final class FilterWrapper23 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.j> {
      public FilterWrapper23(jp.co.cyberagent.android.gpuimage.a.j filter)
      { super(filter);
      }
    }

    private final class FilterWrapper24 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.x> {
      public FilterWrapper24(jp.co.cyberagent.android.gpuimage.a.x filter)
      { super(filter);
      }
    }

    private final class FilterWrapper25 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.i> {
      public FilterWrapper25(jp.co.cyberagent.android.gpuimage.a.i filter)
      { super(filter);
      }
    }

    private final class FilterWrapper26 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.e> {
      public FilterWrapper26(jp.co.cyberagent.android.gpuimage.a.e filter)
      { super(filter);
      }
    }

    private final class FilterWrapper27 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.y> {
      public FilterWrapper27(jp.co.cyberagent.android.gpuimage.a.y filter)
      { super(filter);
      }
    }

    private final class FilterWrapper28 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.A> {
      public FilterWrapper28(jp.co.cyberagent.android.gpuimage.a.A filter)
      { super(filter);
      }
    }

    private final class FilterWrapper29 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.T> {
      public FilterWrapper29(jp.co.cyberagent.android.gpuimage.a.T filter)
      { super(filter);
      }
    }

    private final class FilterWrapper30 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<U> {
      public FilterWrapper30(U filter)
      { super(filter);
      }
    }

    private final class FilterWrapper31 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.f> {
      public FilterWrapper31(jp.co.cyberagent.android.gpuimage.a.f filter)
      { super(filter);
      }
    }

    private final class FilterWrapper32 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.D> {
      public FilterWrapper32(jp.co.cyberagent.android.gpuimage.a.D filter)
      { super(filter);
      }
    }

    private final class FilterWrapper33 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<jp.co.cyberagent.android.gpuimage.a.c_2> {
      public FilterWrapper33(jp.co.cyberagent.android.gpuimage.a.c_2 filter)
      { super(filter);
      }
    }

    private final class FilterWrapper34 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<W> {
      public FilterWrapper34(W filter)
      { super(filter);
      }
    }

    /**
     * Checked last of the 35; a filter matching none of the classes leaves the holder with no
     * wrapper.
     */
    private final class FilterWrapper35 extends FilterFactory.FilterWrapperHolder.BaseFilterWrapper<S> {
      public FilterWrapper35(S filter)
      { super(filter);
      }
    }
    /**
     * Null when the filter matches none of the 35 classes, including when the filter passed in is
     * null, since instanceof is false for null.
     */
    private final BaseFilterWrapper<? extends jp.co.cyberagent.android.gpuimage.a.GPUImageFilter> filterWrapper;

    // Picks the wrapper matching the filter's type; unsupported filters get none.
    public FilterWrapperHolder(jp.co.cyberagent.android.gpuimage.a.GPUImageFilter filter)
    {
        // The first match wins, so a filter that is an instance of several listed classes gets the
        // wrapper of the earliest one in this order.
        if (filter
          instanceof O) {
          this.filterWrapper = new FilterWrapper1((O) filter);
        } else  if (filter
          instanceof N) {
          this.filterWrapper = new FilterWrapper7((N) filter);
        } else  if (filter
          instanceof jp.co.cyberagent.android.gpuimage.a.h) {
          this.filterWrapper = new FilterWrapper4((jp.co.cyberagent.android.gpuimage.a.h) filter);
        } else  if (filter
           instanceof jp.co.cyberagent.android.gpuimage.a.v) {
          this.filterWrapper = new FilterWrapper5((jp.co.cyberagent.android.gpuimage.a.v) filter);
        } else if (filter
              instanceof jp.co.cyberagent.android.gpuimage.a.d) {
          this.filterWrapper = new FilterWrapper6((jp.co.cyberagent.android.gpuimage.a.d) filter);
        } else    if (filter
              instanceof P) {
          this.filterWrapper = new FilterWrapper8((P) filter);
        } else  if (filter
            instanceof V) {
          this.filterWrapper = new FilterWrapper9((V) filter);
        } else {
          // Nesting the remaining checks inside this else behaves like continuing the same chain;
          // only the first seven checks sit outside it.
          if (filter instanceof jp.co.cyberagent.android.gpuimage.a.a_2) {
            this.filterWrapper = new FilterWrapper10((jp.co.cyberagent.android.gpuimage.a.a_2) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.k) {
            this.filterWrapper = new FilterWrapper11((jp.co.cyberagent.android.gpuimage.a.k) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.b_2) {
            this.filterWrapper = new FilterWrapper13((jp.co.cyberagent.android.gpuimage.a.b_2) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.C) {
            this.filterWrapper = new FilterWrapper3((jp.co.cyberagent.android.gpuimage.a.C) filter);
          } else if (filter instanceof K) {
            this.filterWrapper = new FilterWrapper12((K) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.J) {
            this.filterWrapper = new FilterWrapper2((jp.co.cyberagent.android.gpuimage.a.J) filter);
          } else if (filter instanceof M) {
            this.filterWrapper = new FilterWrapper14((M) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.l) {
            this.filterWrapper = new FilterWrapper15((jp.co.cyberagent.android.gpuimage.a.l) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.B) {
            this.filterWrapper = new FilterWrapper16((jp.co.cyberagent.android.gpuimage.a.B) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.G) {
            this.filterWrapper = new FilterWrapper17((jp.co.cyberagent.android.gpuimage.a.G) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.I) {
            this.filterWrapper = new FilterWrapper18((jp.co.cyberagent.android.gpuimage.a.I) filter);
          } else if (filter instanceof GPUImageRGBFilter) {
            this.filterWrapper = new FilterWrapper19((GPUImageRGBFilter) filter);
          } else if (filter instanceof ca) {
            this.filterWrapper = new FilterWrapper20((ca) filter);
          } else if (filter instanceof ba) {
            this.filterWrapper = new FilterWrapper21((ba) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.E) {
            this.filterWrapper = new FilterWrapper22((jp.co.cyberagent.android.gpuimage.a.E) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.j) {
            this.filterWrapper = new FilterWrapper23((jp.co.cyberagent.android.gpuimage.a.j) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.x) {
            this.filterWrapper = new FilterWrapper24((jp.co.cyberagent.android.gpuimage.a.x) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.i) {
            this.filterWrapper = new FilterWrapper25((jp.co.cyberagent.android.gpuimage.a.i) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.e) {
            this.filterWrapper = new FilterWrapper26((jp.co.cyberagent.android.gpuimage.a.e) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.y) {
            this.filterWrapper = new FilterWrapper27((jp.co.cyberagent.android.gpuimage.a.y) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.A) {
            this.filterWrapper = new FilterWrapper28((jp.co.cyberagent.android.gpuimage.a.A) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.T) {
            this.filterWrapper = new FilterWrapper29((jp.co.cyberagent.android.gpuimage.a.T) filter);
          } else if (filter instanceof U) {
            this.filterWrapper = new FilterWrapper30((U) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.f) {
            this.filterWrapper = new FilterWrapper31((jp.co.cyberagent.android.gpuimage.a.f) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.D) {
            this.filterWrapper = new FilterWrapper32((jp.co.cyberagent.android.gpuimage.a.D) filter);
          } else if (filter instanceof jp.co.cyberagent.android.gpuimage.a.c_2) {
            this.filterWrapper = new FilterWrapper33((jp.co.cyberagent.android.gpuimage.a.c_2) filter);
          } else if (filter instanceof W) {
            this.filterWrapper = new FilterWrapper34((W) filter);
          } else if (filter instanceof S) {
            this.filterWrapper = new FilterWrapper35((S) filter);
          } else {
            this.filterWrapper = null;
          }
        }
    }
  }

  /**
   * Private, so instance is the only FilterFactory; nothing in the class resets the static state.
   */
  private FilterFactory()
  {
  }

      /**
       * Creates a filter of the given class by reflection, which needs an accessible no-argument
       * constructor.
       */
      private final jp.co.cyberagent.android.gpuimage.a.GPUImageFilter createFilter(Context ctx, Class<? extends GPUImageTwoInputFilter> clazz) {
        jp.co.cyberagent.android.gpuimage.a.GPUImageFilter filter;
        try {
          // An abstract class passed as clazz cannot be instantiated, so the call ends in the
          // catch path below.
          GPUImageTwoInputFilter twoInputFilter = clazz.newInstance();
          // Passes the stored background reference as is, which is null if setSourceBitmap has not
          // run yet.
          twoInputFilter.setBitmap(currentBackground);
          // Assigned only after setBitmap returns, so a filter whose setBitmap threw is never
          // handed back.
          filter = twoInputFilter;
      } catch (Exception e) {
              // Any failure lands here: construction, access, or an exception from
              // setBitmap(...). The caller gets a plain GPUImageFilter, never null.
              e.printStackTrace();
              filter = new jp.co.cyberagent.android.gpuimage.a.GPUImageFilter();
      }
      return filter;
    }



  /**
   * Returns a new bitmap the same size as src with src drawn at the given paint alpha, 0 to 255,
   * and leaves src unchanged. For example, a 640x480 source with alpha 64 gives a 640x480 copy at
   * about a quarter of its opacity, while 255 keeps the source's own alpha. A null src throws at
   * getWidth().
   */
  public final Bitmap applyAlpha(Bitmap src, int alpha) {
      int dstWidth = src.getWidth();
      int dstHeight = src.getHeight();
    // ARGB_8888 keeps an alpha channel, which the faded result needs.
    Bitmap transBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(transBitmap);
      // Clears the canvas to fully transparent, so only the faded source shows in the result.
      canvas.drawARGB(0, 0, 0, 0);
      Paint paint = new Paint();
      // Paint alpha scales the alpha of each drawn pixel, so lower values fade the whole image
      // evenly.
      paint.setAlpha(alpha);
      canvas.drawBitmap(src, 0.0F, 0.0F, paint);

      return transBitmap;
   }


  /**
   * Builds an H through createFilter, so it gets the current background and falls back to a plain
   * GPUImageFilter if construction fails.
   */
  public final jp.co.cyberagent.android.gpuimage.a.GPUImageFilter createDefaultFilter(Context context)
      {
        return createFilter(context, jp.co.cyberagent.android.gpuimage.a.H.class);
      }

  /**
   * Only types 0, 1 and 2 are valid. Each puts 1.5 into one of the three GPUImageRGBFilter
   * arguments and leaves the other two at 1.0. Any other value throws IllegalStateException, so
   * callers must keep within that range.
   */
  public final jp.co.cyberagent.android.gpuimage.a.GPUImageFilter createFilterByType(Context context, int filterType)
      {
      switch (filterType) {
      case 0:
        return new GPUImageRGBFilter(1.5f, 1.0f, 1.0f);
      case 1:
        return new GPUImageRGBFilter(1.0f, 1.5f, 1.0f);
      case 2:
        return new GPUImageRGBFilter(1.0f, 1.0f, 1.5f);
      default:
        // IllegalStateException is unchecked, so the compiler does not make callers handle the
        // bad-type case.
        throw new IllegalStateException("No filter of that type!");
      }
}

  public final void setFilterStrength(int filterStrengthValue) {
    // Stored as given into the static field, so the latest call wins for every user of the
    // singleton.
    filterStrength = filterStrengthValue;
  }

  /**
   * Keeps the reference, not a copy, as the background that each later filter from createFilter
   * receives, so later changes to that bitmap are seen here too.
   */
  public final void setSourceBitmap(Bitmap currentBg) {
      // The chained assignment sets both static fields to the same reference in one step.
      currentBackground = sourceBitmap = currentBg;
  }
}
